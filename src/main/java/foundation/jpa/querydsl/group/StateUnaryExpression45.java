/*
 * Reduces a finished "%" expression while the parse stack is a chain of linked states. This state
 * holds the right operand. The "%" token and the left operand sit in the two entries beneath it,
 * and the nested type parameters fix their kinds. Each of the eight lookahead handlers takes those
 * three nodes and builds one expression through the factory. It pushes that expression onto the
 * state under the left operand, then gives the unchanged lookahead to whatever state that push
 * returns. Lookaheads without an override here, such as the end of input or a comma, are not
 * reduced by this class.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Right operand of a "%" on the right of a comparison. Any symbol that can follow closes the
 * remainder through the factory, so the operators of one level group from the left, and is replayed
 * on the state below the left operand.
 */
public class StateUnaryExpression45 extends StackState<Expression, StackState<Token, StackState<Expression, ? extends State>>> {
    /**
     * prev must be the entry holding the "%" token, and the left operand's entry must sit below
     * that.
     */
    public StateUnaryExpression45(GroupFactory factory, Expression node, StackState<Token, StackState<Expression, ? extends State>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // The static types of these three locals decide, at compile time, which factory overload
        // is called: the one taking an Expression, a Token and an Expression. They must stay in
        // step with the class's type parameters.
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        // The reduce must come before the replay: only the state returned by
        // visitMultiplicativeExpression has the whole expression on its stack and can take the
        // ")". Example: for "(a % b)", the factory gets a, "%" and b, the outer state takes the
        // result, and the state it returns consumes the ")".
        return outer.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        // "or" and "and" bind more loosely than "%", so "a % b or c" closes a % b before the "or"
        // is seen by any state.
        return outer.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        // In "a % b * c", the "*" arrives while a % b is still open. Reducing first makes (a % b)
        // the product's left operand, so the result is (a % b) * c and not a % (b * c).
        return outer.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        return outer.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        State outer = left.getPrev();
        // A second "%" takes the same path, so "a % b % c" groups as (a % b) % c.
        return outer.visitMultiplicativeExpression(getFactory().is(left.getNode(), operator.getNode(), getNode())).visitToken(symbol);
    }

    public List<Object> stack() {
        StackState<Token, StackState<Expression, ? extends State>> operator = getPrev();
        StackState<Expression, ? extends State> left = operator.getPrev();
        // Lists the nodes bottom to top in source order: for "a % b", the list is a, the "%"
        // token, b.
        return Arrays.asList(left.getNode(), operator.getNode(), getNode());
    }
}
