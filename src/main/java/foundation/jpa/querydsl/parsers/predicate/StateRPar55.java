/*
 * Reduces an identifier, a left parenthesis, a list of expressions and the closing right
 * parenthesis into one atomic expression. Each lookahead override takes the RPar, the expression
 * list, the LPar and the Identifier off the typed stack chain. It builds the node with the
 * factory's is method from those four nodes in source order and passes it to the state beneath as
 * an atomic expression. It then replays the lookahead on the state that results.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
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
 * Overrides cover When, Or, And, Plus, Minus, Star, Sl, the "%" token and Dot, but none of the
 * comparison, Is, Not, In, Tilda or Then lookaheads; those get the inherited behaviour.
 */
public class StateRPar55
    extends
        StackState<RPar,
            StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,? extends State>>>>
{
    /**
     * prev must already hold the expression list, the LPar and the Identifier in that order from
     * the top, and the RPar given as node sits above them.
     */
    public StateRPar55(QueryRules factory,RPar node,
            StackState<List<Expression<?>>,StackState<LPar,StackState<Identifier,? extends State>>> prev) {
        super(factory,node,prev);
    }

    /**
     * For an identifier, '(', a list of two expressions and ')' followed by When, is receives
     * those four nodes with the list still holding both expressions, and visitWhen then runs on
     * the state returned for the new atomic expression.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        var exprs = getPrev();
        var lPar = exprs.getPrev();
        var identifier = lPar.getPrev();
        var rest = identifier.getPrev();
        // The list node is passed on whole and its size is not checked here, so an empty list
        // reaches is unchanged.
        return rest.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), exprs.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * Same reduction as for When; each override below differs only in the symbol it replays, so an
     * edit to the reduction has to be repeated in all of them.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var exprs = getPrev();
        var lPar = exprs.getPrev();
        var identifier = lPar.getPrev();
        var rest = identifier.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), exprs.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var exprs = getPrev();
        var lPar = exprs.getPrev();
        var identifier = lPar.getPrev();
        var rest = identifier.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), exprs.getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var exprs = getPrev();
        var lPar = exprs.getPrev();
        var identifier = lPar.getPrev();
        var rest = identifier.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), exprs.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var exprs = getPrev();
        var lPar = exprs.getPrev();
        var identifier = lPar.getPrev();
        var rest = identifier.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), exprs.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        var exprs = getPrev();
        var lPar = exprs.getPrev();
        var identifier = lPar.getPrev();
        var rest = identifier.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), exprs.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var exprs = getPrev();
        var lPar = exprs.getPrev();
        var identifier = lPar.getPrev();
        var rest = identifier.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), exprs.getNode(), getNode())).visitSl(symbol);
    }

    /**
     * The "%" token reduces the group first and is then passed unchanged to the following state.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        var exprs = getPrev();
        var lPar = exprs.getPrev();
        var identifier = lPar.getPrev();
        var rest = identifier.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), exprs.getNode(), getNode())).visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        var exprs = getPrev();
        var lPar = exprs.getPrev();
        var identifier = lPar.getPrev();
        var rest = identifier.getPrev();
        return rest.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), exprs.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Lists the four entries in source order with the identifier first, leaving out the state
     * beneath; the Arrays.asList result has a fixed size.
     */
    public List<Object> stack() {
        var exprs = getPrev();
        var lPar = exprs.getPrev();
        var identifier = lPar.getPrev();
        return Arrays.asList(identifier.getNode(), lPar.getNode(), exprs.getNode(), getNode());
    }
}
