/*
 * Runs one step of a shift-reduce parse of query predicates. This state sits on top of a linked
 * stack whose six topmost entries are an expression, a dot, an identifier, a left parenthesis, an
 * expression list and a right parenthesis. Each lookahead method walks the prev links down those
 * six entries and passes their nodes, in stack order, to QueryRules.is. It then gives the
 * resulting expression to the state beneath them through visitAtomicExpressionOfAny and visits the
 * same lookahead again on the state that call returns, so nothing is consumed here. The stack
 * links are only read, never changed, and stack() exposes the same six nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Parser state after "expression . identifier ( list )"; every accepted lookahead reduces the stack through QueryRules.is.
public class StateRPar62 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {
    /**
     * Only a list state can be passed as prev, because the nested type parameters reject any other
     * stack shape. That is what lets every method below step down each level with getPrev() and no
     * casts.
     */
    public StateRPar62(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
        // Passes the factory, this right-parenthesis node and the link to StackState. The methods
        // below use its getFactory(), getNode() and getPrev().
        super(factory, node, prev);
    }

    /**
     * An Equal lookahead is handled by reducing, not shifting. The finished member call is folded
     * into one expression before the comparison is considered, so the left operand of the
     * comparison is the whole call and not just its argument list.
     */
    public  State visitEqual(final Equal symbol) throws UnexpectedInputException {
        // The walk below relies on exactly five states lying under this one, in the order
        // expression, dot, identifier, left parenthesis, list, each reached by one getPrev() call.
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        // The left parenthesis lies directly under the list, matching the order in which the
        // tokens were shifted.
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        // The identifier is the name written between the dot and the parenthesis.
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        // The dot state separates the receiver expression from the identifier.
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        // The expression state is the deepest of the six entries that this rule consumes.
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        // This was the top state before the expression was shifted. It outlives the reduction and
        // receives the new expression, while the six states above it are simply left behind.
        State prev = stateExpr.getPrev();
        // Arguments go to is in left-to-right source order, with this state's own right
        // parenthesis last. Example: the stack holds a, ., f, (, [x], ) and Equal arrives; the six
        // nodes become one expression E, prev.visitAtomicExpressionOfAny(E) returns the state for
        // E, and that state then receives Equal. Any UnexpectedInputException it raises propagates
        // from here.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitEqual(symbol);
    }


    /**
     * ExclEqual gets the same treatment as Equal. The walk and the is(...) reduction are identical
     * and only the final re-dispatch differs, so any change to the reduction must be copied into
     * every visit method of this class.
     */
    public  State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // The lookahead goes to the state returned by visitAtomicExpressionOfAny, never to prev
        // itself. That returned state is the one that now expects an operator after the reduced
        // expression.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitExclEqual(symbol);
    }


    /**
     * An Is lookahead also closes the call, so whatever Is begins applies to the reduced
     * expression as a whole.
     */
    public  State visitIs(final Is symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // If is(...) throws, nothing further runs and the stack links stay as they were, since
        // this method only reads them.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitIs(symbol);
    }


    /**
     * A Not lookahead likewise triggers the reduction before anything is shifted.
     */
    public  State visitNot(final Not symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // The Not symbol is passed on unchanged; this state neither inspects nor stores it.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitNot(symbol);
    }


    /**
     * With an In lookahead, the call result becomes the left side of whatever In starts.
     */
    public  State visitIn(final In symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // The state returned here, not this one, is the top of the stack once the In symbol has
        // been handled.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitIn(symbol);
    }


    /**
     * A Tilda lookahead reduces the same six entries, then Tilda is visited on the state that
     * holds the reduced expression.
     */
    public  State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // The Tilda symbol object is forwarded as received, so position or text carried by it
        // reaches the next state intact.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitTilda(symbol);
    }


    /**
     * A Gt comparison also ends the call, so the comparison's left side is the complete reduced
     * expression.
     */
    public  State visitGt(final Gt symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // Only the last call differs from visitEqual: visitGt on the returned state.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitGt(symbol);
    }


    /**
     * An Lt lookahead reduces in exactly the same way as Gt.
     */
    public  State visitLt(final Lt symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // The state that receives Lt is chosen by prev's visitAtomicExpressionOfAny, so the effect
        // of Lt depends on the context below the six entries.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitLt(symbol);
    }


    /**
     * GtEqual is a single lookahead symbol of its own and is reduced like Gt.
     */
    public  State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // The reduction happens once per lookahead; the returned state handles GtEqual from there
        // on.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitGtEqual(symbol);
    }


    /**
     * LtEqual follows the same path: walk down six entries, call is, then hand over the result.
     */
    public  State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // Any exception from is(...) or from the next state's visitLtEqual is not caught here and
        // reaches the caller.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitLtEqual(symbol);
    }


    /**
     * When is imported from the querydsl parsers package rather than the shared symbol set, yet it
     * is handled here exactly like the other lookaheads.
     */
    public  State visitWhen(final When symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // After the reduction, When is offered to the state holding the call expression, so the
        // When clause follows the complete call.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitWhen(symbol);
    }


    /**
     * Logical connectives also end the call, so the call expression is complete before Or combines
     * it with its neighbour.
     */
    public  State visitOr(final Or symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // This state never decides precedence itself; any handling of Or relative to other
        // operators happens in the states reached after this call.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitOr(symbol);
    }


    /**
     * An And lookahead reduces the same way, finishing the call before the connective is seen.
     */
    public  State visitAnd(final And symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // And is then visited on the returned state, which owns the reduced expression as its left
        // operand.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitAnd(symbol);
    }


    /**
     * Arithmetic lookaheads reduce too, so a Plus after the closing parenthesis applies to the
     * call result.
     */
    public  State visitPlus(final Plus symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // The reduction is identical to the other methods; only visitPlus on the returned state
        // differs.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitPlus(symbol);
    }


    /**
     * Minus, like Plus, closes the call before the operator is processed.
     */
    public  State visitMinus(final Minus symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // The Minus symbol reaches the next state untouched after the six-entry reduction.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitMinus(symbol);
    }


    /**
     * A Star lookahead makes the call result the left factor of whatever Star begins.
     */
    public  State visitStar(final Star symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // Star is re-dispatched only after is(...) has built the call expression from all six
        // nodes.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitStar(symbol);
    }


    /**
     * An Sl lookahead is reduced like Star and the other operators.
     */
    public  State visitSl(final Sl symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // The same six nodes, in the same order, feed is(...) here as in every other visit method.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitSl(symbol);
    }


    public  State visitToken(final @Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // The generic Token is forwarded through visitToken, so the next state receives it through
        // the same @Named overload path.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitToken(symbol);
    }


    /**
     * A Dot lookahead means a further member access follows the closing parenthesis; the current
     * call is folded first.
     */
    public  State visitDot(final Dot symbol) throws UnexpectedInputException {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        State prev = stateExpr.getPrev();
        // Because the reduction runs before the dot is visited, the next access starts from the
        // complete call expression rather than from the argument list.
        return prev.visitAtomicExpressionOfAny(getFactory().is(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode())).visitDot(symbol);
    }


    /**
     * Returns the six nodes this state would reduce, deepest first, without performing the
     * reduction. The order matches the argument order of the is(...) calls above.
     */
    public List<Object> stack() {
        StackState<List<com.querydsl.core.types.Expression<?>>,StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>>> stateListExpr = getPrev();
        StackState<LPar,StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>>> stateLPar = stateListExpr.getPrev();
        StackState<Identifier,StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>>> stateIdentifier = stateLPar.getPrev();
        StackState<Dot,StackState<com.querydsl.core.types.Expression<?>,? extends State>> stateDot = stateIdentifier.getPrev();
        // The walk stops at the expression state and, unlike the visit methods, never reads the
        // state below it, so the list always has exactly six entries.
        StackState<com.querydsl.core.types.Expression<?>,? extends State> stateExpr = stateDot.getPrev();
        // Arrays.asList yields a fixed-size list backed by a new array, so callers can read or set
        // elements but cannot add or remove them.
        return Arrays.asList(stateExpr.getNode(), stateDot.getNode(), stateIdentifier.getNode(), stateLPar.getNode(), stateListExpr.getNode(), getNode());
    }
}
