/*
 * Implements a parser state for a stack whose top three entries are a left Expression, a Token and
 * a right Expression. When any lookahead it handles arrives (End, Or, And, Plus, Minus, Star, Sl
 * or a Token annotated "%"), it combines the three entries with the factory's is method into one
 * expression. It passes that expression to the state below the left operand as a multiplicative
 * expression and replays the unchanged lookahead on whatever state comes back. The lookahead is
 * not consumed here, so the combined expression always exists before any lower state handles the
 * symbol.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the stack beneath this entry as a Token over an Expression, so the visit
 * methods walk down two getPrev steps to the left operand and its parent without casts.
 */
public class StateUnaryExpressionOfAny93
        extends StackState<Expression<?>, StackState<Token, StackState<Expression<?>, ? extends State>>> {

    /**
     * prev must be the token entry resting on a left-operand entry.
     */
    public StateUnaryExpressionOfAny93(
            QueryRules factory,
            Expression<?> node,
            StackState<Token, StackState<Expression<?>, ? extends State>> prev
    ) {
        super(factory, node, prev);
    }

    @Override
    public State visitEnd(End arg) throws UnexpectedInputException {
        // Example: with p, a Token, q on the stack and End ahead, left is p, operator is the
        // Token, parent is the state before p; is(p, Token, q) goes to parent, and End is then fed
        // to the state it returns.
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitEnd(arg);
    }

    @Override
    public State visitOr(Or arg) throws UnexpectedInputException {
        // The Or is replayed only after p Token q has been combined, so it receives the whole
        // combined expression as its operand.
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitOr(arg);
    }

    @Override
    public State visitAnd(And arg) throws UnexpectedInputException {
        // And follows the same order as Or: the three entries collapse first, then the And is
        // handed to the resulting state.
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitAnd(arg);
    }

    @Override
    public State visitPlus(Plus arg) throws UnexpectedInputException {
        // Plus ahead of p Token q leaves the combined expression as the left side of the Plus,
        // because the reduction happens first.
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitPlus(arg);
    }

    @Override
    public State visitMinus(Minus arg) throws UnexpectedInputException {
        // Minus gets identical treatment: combine, pass to parent, replay the Minus.
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitMinus(arg);
    }

    @Override
    public State visitStar(Star arg) throws UnexpectedInputException {
        // A Star arriving after p Token q closes the pending expression first, so p Token q Star r
        // groups as (p Token q) Star r.
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitStar(arg);
    }

    @Override
    public State visitSl(Sl arg) throws UnexpectedInputException {
        // Sl reduces first in the same way, keeping left-to-right grouping across mixed operators.
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitSl(arg);
    }

    @Override
    public State visitToken(@Named("%") Token arg) throws UnexpectedInputException {
        // Another "%"-annotated token also closes the pending expression before being replayed, so
        // repeated use groups from the left.
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        State parent = left.getPrev();
        return parent.visitMultiplicativeExpressionOfAny(
                getFactory().is(
                        left.getNode(),
                        operator.getNode(),
                        getNode()
                )
        ).visitToken(arg);
    }

    /**
     * Returns left operand, Token and right operand, bottom to top, as a fixed-size list from
     * Arrays.asList; entries below the left operand are not listed.
     */
    public List<Object> stack() {
        StackState<Token, StackState<Expression<?>, ? extends State>> operator = getPrev();
        StackState<Expression<?>, ? extends State> left = operator.getPrev();
        return Arrays.asList(
                left.getNode(),
                operator.getNode(),
                getNode()
        );
    }
}
